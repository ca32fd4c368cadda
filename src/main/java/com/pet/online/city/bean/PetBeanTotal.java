/*
 * Pairs a total count with one payload of any type T for paged responses. total defaults to 0, and
 * nothing ties it to the size of list.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * 网络请求分页总Bean
 */

public class PetBeanTotal<T> implements Serializable {

    private static final long serialVersionUID = -7552975849846757191L;
    /**
     * total集合总数
     */
    private int total;
    /**
     * 集合数据
     */

    private T list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PetBeanTotal{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
