/*
 * Base adapter that holds its own list. setList clears and refills that list, then notifies the
 * view, so later changes to the caller's list do not show until setList is called again.
 */
package com.zalravia.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表与 LayoutInflater，子类只需实现 getView
 */
public abstract class YQListAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflater;
    private final List<T> list = new ArrayList<>();

    public YQListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not stay with an item across setList calls.
        return position;
    }
}
