/*
 * Holds the help titles shown by HelpFragment and the click listener that opens the help screen
 * for a row. The row is resolved by its position in the list.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

import java.util.List;

public class HelpModel {

    Context context;
    public AlarmInfoRepostiory repository;
    List<String> list;
    public HelpModel(Context context){
        this.context = context;
        repository = AlarmInfoRepostiory.INSTANCE;
    }

    /**
     * Requires setList before any click, with list order matching the adapter's rows. HELP_GHOME
     * opens the web help with only the title; every other entry opens HelpActivity with title and
     * position.
     */
    BaseQuickAdapter.OnItemChildClickListener itemClickListener =  new BaseQuickAdapter.OnItemChildClickListener()  {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent();
            if(list.get(position).equals(context.getString(R.string.HELP_GHOME))){
                intent.putExtra("showhelppage",list.get(position));
                intent.setClass(context, HelpGoogleHomeActivity.class);
            }else {
                intent.putExtra("showhelppage",list.get(position));
                intent.putExtra("showhelppos",position);
                intent.setClass(context, HelpActivity.class);
            }
            context.startActivity(intent);
        }
    };

    public void setList(List <String> list) {
        this.list = list;
    }
}
