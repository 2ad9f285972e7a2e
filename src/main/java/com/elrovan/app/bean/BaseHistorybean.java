/*
 * Pairs a time string with a list of HistoryBean.RecordsBean, both set by the constructor. The
 * list reference is kept as passed, so later changes to that list show through getList.
 */
package com.elrovan.app.bean;

import java.util.List;

public class BaseHistorybean {
    public String time;
    public List<HistoryBean.RecordsBean> list;

    public String getTime() {
        return time;
    }

    public BaseHistorybean(String time, List<HistoryBean.RecordsBean> list) {
        this.time = time;
        this.list = list;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<HistoryBean.RecordsBean> getList() {
        return list;
    }

    public void setList(List<HistoryBean.RecordsBean> list) {
        this.list = list;
    }
}
