/*
 * Renders Resultteerhandler entries into a list, one listview_row per item, showing the entry's
 * date and its four result fields. getView recycles rows that the list hands back. It caches each
 * row's five TextViews in a ViewHolder stored as the row's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.mivora.garopaharteer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per result in resultList. The list is held by reference, not copied, so changes
 * to it show after notifyDataSetChanged.
 */
public class listviewAdapter extends BaseAdapter {

    Activity activity;
    public ArrayList<Resultteerhandler> resultList;

    public listviewAdapter(Activity act, ArrayList<Resultteerhandler> results) {

        activity = act;
        resultList = results;
    }

    public int getCount() {

        return resultList.size();
    }

    public Object getItem(int position) {

        return resultList.get(position);
    }

    public long getItemId(int position) {

        // The row position doubles as the id, so an item's id changes whenever the list is
        // reordered.
        return  position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater inflater =  activity.getLayoutInflater();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listview_row, null);

            holder = new ViewHolder();
            holder.curdate = convertView.findViewById(R.id.curdate);
            holder.dfr = convertView.findViewById(R.id.dfr);
            holder.dsr = convertView.findViewById(R.id.dsr);
            holder.nfr = convertView.findViewById(R.id.nfr);
            holder.nsr = convertView.findViewById(R.id.nsr);

            // The else branch below finds the holder of a recycled row through this tag. Without
            // it, that cast would get null.
            convertView.setTag(holder);
        }
        else {

            holder = (ViewHolder) convertView.getTag();
        }

        Resultteerhandler item = resultList.get(position);

        // Every field of the item must be non-null here, since toString is called on the result of
        // each getter.
        holder.curdate.setText(item.getTodaydate().toString());
        holder.dfr.setText(item.getDayfr().toString());
        holder.dsr.setText(item.getDaysr().toString());
        holder.nfr.setText(item.getNightfr().toString());
        holder.nsr.setText(item.getNightsr().toString());

        return convertView;
    }

    private class ViewHolder {

        TextView curdate,dfr,dsr,nfr,nsr;
    }
}
