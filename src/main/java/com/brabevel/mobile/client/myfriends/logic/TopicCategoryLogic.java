/*
 * Builds a fixed local list of topic categories with no network or storage access. Each category
 * pairs a string id, a Chinese display label and a drawable icon.
 */
package com.brabevel.mobile.client.myfriends.logic;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.myfriends.bean.TopicCategoryBean;

import java.util.ArrayList;

public class TopicCategoryLogic {

    /**
     * Each call returns a new list of eight new beans with ids "1" through "8" in ascending order,
     * so a caller may change its copy without affecting others.
     */
    public static ArrayList<TopicCategoryBean> getLocalCategoryList() {
        ArrayList<TopicCategoryBean> list = new ArrayList<TopicCategoryBean>();
        // The item variable is reassigned to a new bean before every add, so the list holds
        // distinct objects.
        TopicCategoryBean item = new TopicCategoryBean("1", "肠胃", R.drawable.category_gastroenterology);
        list.add(item);
        item = new TopicCategoryBean("2", "眼睛", R.drawable.category_ophthalmology);
        list.add(item);
        item = new TopicCategoryBean("3", "耳鼻", R.drawable.category_otolaryngology);
        list.add(item);
        item = new TopicCategoryBean("4", "骨骼", R.drawable.category_arthrophlogosis);
        list.add(item);
        item = new TopicCategoryBean("5", "外伤", R.drawable.category_dermatology);
        list.add(item);
        item = new TopicCategoryBean("6", "心脏", R.drawable.category_angiocarpy);
        list.add(item);
        item = new TopicCategoryBean("7", "大脑", R.drawable.category_neurology);
        list.add(item);
        item = new TopicCategoryBean("8", "肝脏", R.drawable.category_hepatobiliary);
        list.add(item);
        return list;
    }
    
}
