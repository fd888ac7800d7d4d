/*
 * HTTP response model for an order listing. It carries a count string, a list of count strings, a
 * list of DocOrder entries and a "more" string, each with a plain getter and setter and no checks.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

public class DocOrderAllBean extends YYHttpBaseModel {
    private String count;
    private List<String> countList;
    private List<DocOrder> list;
    private String more;

    public String getCount() {
        return this.count;
    }

    public List<String> getCountList() {
        return this.countList;
    }

    public List<DocOrder> getList() {
        return this.list;
    }

    public String getMore() {
        return this.more;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountList(List<String> countList) {
        this.countList = countList;
    }

    public void setList(List<DocOrder> list) {
        this.list = list;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
