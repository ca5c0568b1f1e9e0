/*
 * Rx error callback that casts each received item to Throwable and passes it to the members
 * presenter's onDetailsError.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class ViewModelErrorAction implements Action1 {

    private final NetworkMembersPresenter viewModel;

    private ViewModelErrorAction(NetworkMembersPresenter viewModel){
        this.viewModel = viewModel;
    }

    public static Action1 create(NetworkMembersPresenter viewModel) {
        return new ViewModelErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onDetailsError((Throwable)throwable);
    }

}
