/*
 * Mutable holder that pairs a year with a list of months, where each MonthBean pairs a month
 * number with a list of day numbers. No checks are made on ranges, nulls or duplicates, and both
 * no-argument constructors leave every field null.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.bean;

import java.util.List;

/**
 * 时间子项bean类
 */

public class DateBean {

    public Integer year;
    public List<MonthBean> monthBeanList;

    public DateBean(Integer year, List<DateBean.MonthBean> monthBeanList) {
        this.year = year;
        this.monthBeanList = monthBeanList;
    }

    public DateBean() {
    }

    public List<MonthBean> getMonthBeanList() {
        return monthBeanList;
    }

    public Integer getYear() {
        return year;
    }

    public void setMonthBeanList(List<MonthBean> monthBeanList) {
        this.monthBeanList = monthBeanList;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "DateBean{" +
                "year=" + year +
                ", monthBeanList=" + monthBeanList +
                '}';
    }

    /**
     * Inner month entry. Its fields are private and reached only through the getters and setters,
     * unlike the public fields of the outer class.
     */
    public static class MonthBean {
        private Integer month;
        private List<Integer> day;

        public List<Integer> getDay() {
            return day;
        }

        public Integer getMonth() {
            return month;
        }

        public void setDay(List<Integer> day) {
            this.day = day;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public MonthBean(Integer month, List<Integer> day) {
            this.month = month;
            this.day = day;

        }

        public MonthBean() {
        }
    }
}
