/*
 * Wires ListViewModel to MultipleItemAdapter by hand. Rows go into the view model, each layout id
 * is registered as its own item type, and the RecyclerView is laid out so rows get bound. A click
 * on a bound row should reach the view model's OnListViewListener with that very item. A later
 * setData on the view model should show after the next layout, with no direct call to the adapter.
 */
package com.dallatia.camviewplus.framework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list widget as ListFragment joins it: the adapter shows the view model's rows, a tap on a row
 * reaches the listener with that row's item, and a later setData replaces the rows shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleItemAdapterTest {

    /**
     * Builds a row whose only set field is its content text, which rv_item_selection shows in
     * tv_list_item_content.
     */
    private static SelectionItemViewModel row(String text) {
        SelectionItemViewModel item = new SelectionItemViewModel();
        item.content.set(text);
        return item;
    }

    /**
     * Reads a child by its index among the RecyclerView's children, counted in screen order.
     */
    private static String textAt(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_list_item_content)).getText().toString();
    }

    /**
     * Until layout runs the RecyclerView has no children, so every read of rows follows a call to
     * this.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void rowsShowTheirItemsAndReportTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListViewModel viewModel = new ListViewModel();
        final List<MultiTypeItem> picked = new ArrayList<>();
        viewModel.setOnListViewListener(new ListViewModel.OnListViewListener() {
            @Override
            public void onItemClick(MultiTypeItem multiTypeItem) {
                picked.add(multiTypeItem);
            }
        });
        viewModel.setData(Arrays.<MultiTypeItem>asList(row("Channel 1"), row("Channel 2")));
        viewModel.setLayouts(Arrays.asList(R.layout.rv_item_selection));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the view model's own data list and the view model, so rows come from it
        // and clicks are reported through it.
        MultipleItemAdapter adapter = new MultipleItemAdapter(viewModel.getDatas(), viewModel);
        for (Integer type : viewModel.getLayouts()) {
            // Each layout id serves as both the item type and the layout inflated for it.
            adapter.addItemType(type, type);
        }
        list.setAdapter(adapter);
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Channel 2", textAt(list, 1));

        list.getChildAt(1).performClick();
        // The listener receives the item at index 1 of the view model's list.
        assertEquals(Arrays.asList(viewModel.getDatas().get(1)), picked);

        // Only the view model is updated here; the shown rows change at the next layout.
        viewModel.setData(Arrays.<MultiTypeItem>asList(row("Front door")));
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Front door", textAt(list, 0));
    }
}
