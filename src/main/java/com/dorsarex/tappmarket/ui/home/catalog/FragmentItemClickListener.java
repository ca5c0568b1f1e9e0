/*
 * Adapts the adapter's item click callback to the fragment, passing the clicked adapter position
 * on to onCategoryClick, which opens that category.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

final class FragmentItemClickListener implements ProductCatalogAdapter.OnItemClickListener {
    private final ProductCatalogFragment fragment;

    private FragmentItemClickListener(ProductCatalogFragment fragment) {
        this.fragment = fragment;
    }

    public static ProductCatalogAdapter.OnItemClickListener create(ProductCatalogFragment fragment) {
        return new FragmentItemClickListener(fragment);
    }

    @Override public void onItemClick(int position) {
        fragment.onCategoryClick(position);
    }
}
