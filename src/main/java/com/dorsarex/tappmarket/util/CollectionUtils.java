/*
 * Static list helpers: one removes repeated elements while keeping their order, and one builds a
 * new list by applying an RxJava function to each element in turn.
 */
package com.dorsarex.tappmarket.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Func1;

public class CollectionUtils
{
	public static <T> List<T> removeDuplicates(List<T> list)
	{
		// A LinkedHashSet keeps the first occurrence of each element in its original order, so [a,
		// b, a, c] becomes [a, b, c].
		Set<T> set = new LinkedHashSet<>();
		set.addAll(list);

		List<T> newList = new ArrayList<>();
		// addAll returns false only when the set is empty, which means the input was empty, so in
		// that case the caller gets back its own list instead of a new one.
		if (newList.addAll(set))
		{
			return newList;
		}
		else
		{
			return list;
		}
	}

	public static <T1, T2> List<T2> mapList(List<T1> fromList, Func1<T1, T2> mapListItem)
	{
		List<T2> toList = new ArrayList<>();
		for (T1 item : fromList)
		{
			toList.add(mapListItem.call(item));
		}
		return toList;
	}
}
