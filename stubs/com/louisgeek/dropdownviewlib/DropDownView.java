// Stand-in for the DropDownView library view: a text view over a list of items (maps with "key" and "name");
// a tap opens the list, choosing an item selects it, shows its name and calls the OnItemClickListener.
package com.louisgeek.dropdownviewlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DropDownView extends TextView {

    private List<Map<String, Object>> dataList = new ArrayList<>();
    private String selectKey;
    private OnItemClickListener listener;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getHint() == null) {
            setHint("请选择");
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setupDataList(List<Map<String, Object>> list) {
        dataList = list;
    }

    public String getKeyByPosition(int position) {
        return String.valueOf(dataList.get(position).get("key"));
    }

    public String getSelectKey() {
        return selectKey;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void showList() {
        String[] names = new String[dataList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(dataList.get(i).get("name"));
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectKey = getKeyByPosition(which);
                setText(String.valueOf(dataList.get(which).get("name")));
                if (listener != null) {
                    listener.onItemClick(dataList.get(which), which, which);
                }
            }
        }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(Map<String, Object> map, int pos, int realPos);
    }
}
