/*
 * Keeps the previous and latest tab count lists in static fields shared by every caller, and
 * pushes each new count to MyOrdersFragment's tab indicator. setNewList shifts the current list
 * into oldList before storing the new one, so isNeedRefresh always compares the last two lists
 * received.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.client.orders.MyOrdersFragment;

import java.util.List;

public class CountModel {
    public static List<String> oldList;
    public static List<String> newList;
    public static boolean isNeedRefresh;

    static {
        isNeedRefresh = false;
    }

    // A tab needs a refresh unless both count lists hold the same value for it
    public static boolean isNeedRefresh(int index) {
        if(CountModel.oldList == null || CountModel.newList == null) {
            return true;
        }

        if(CountModel.oldList.size() <= index) {
            return true;
        }

        if(CountModel.newList.size() <= index) {
            return true;
        }

        return !CountModel.oldList.get(index).equals(CountModel.newList.get(index));
    }

    /**
     * The list must not be null; every index from 0 to size-1 is pushed.
     */
    public static void setAllTabNum(List<String> list) {
        int i;
        for(i = 0; i < list.size(); ++i) {
            CountModel.setTabNum(i, list);
        }
    }

    public static void setNewList(List<String> list) {
        CountModel.oldList = CountModel.newList;
        CountModel.newList = list;
        CountModel.setAllTabNum(list);
    }

    /**
     * Does nothing while the indicator is null, so counts received before the tab view exists are
     * never shown.
     */
    public static void setTabNum(int index, List<String> list) {
        if(MyOrdersFragment.tabIndicator != null) {
            MyOrdersFragment.tabIndicator.setTabViewNum(index, list.get(index));
        }
    }
}
