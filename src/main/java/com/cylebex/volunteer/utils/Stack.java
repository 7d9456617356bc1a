/*
 * Generic last-in-first-out stack backed by a LinkedList, whose first element is the top.
 */
package com.cylebex.volunteer.utils;

import java.util.LinkedList;

/**
 * 栈的调试工具
 */

public class Stack<T> {
    private LinkedList<T> storage = new LinkedList<T>();
    public void push(T v) { storage.addFirst(v); }

    /**
     * pop and getTop throw NoSuchElementException on an empty stack, so check empty() first.
     */
    public void pop() { storage.removeFirst(); }

    public T getTop(){ return storage.getFirst();}

    public boolean empty() { return storage.isEmpty(); }

    public int size() { return storage.size(); }

    /**
     * Returns the live list, top first, so changes made through it alter the stack.
     */
    public LinkedList<T> getList(){
        return storage;
    }

    public  void dump(){
        LinkedList<T> list = getList();
        for (int i=0;i<list.size();i++){

        }
    }

    public String toString(){
        return storage.toString();
    }
}
