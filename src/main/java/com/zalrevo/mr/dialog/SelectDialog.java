/*
 * A full-width dialog for picking one string from a list. The list constructor stores the option
 * strings and a pick listener, and onCreate builds a vertical RecyclerView over them with
 * SelectAdapter. Picking a row passes the position and id reported by the adapter to the caller's
 * listener, then closes the dialog. The cancel view, bound to onViewClicked, only closes it.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends AppCompatDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AdapterView.OnItemClickListener onConfirmListener;
    /**
     * The list starts empty so the theme constructor still gives the adapter a non-null list. The
     * other constructor replaces it with the caller's own list object rather than a copy.
     */
    private List<String> selectList = new ArrayList<>();
    private SelectAdapter selectAdapter;

    /**
     * This constructor sets neither the list nor the pick listener: the dialog shows an empty
     * list, so there is nothing to pick.
     */
    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectDialog(@NonNull Context context, List<String> selectList, AdapterView.OnItemClickListener onConfirmListener) {
        super(context);
        this.selectList = selectList;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated with the application context from TPApplication, while the layout
        // manager and the adapter use the dialog's own context.
        View rootView = LayoutInflater.from(TPApplication.context).inflate(R.layout.dialog_select, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Binding after setContentView lets the lookups find recycler_view and click_cancel in the
        // decor view.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        selectAdapter = new SelectAdapter(getContext(), selectList);
        selectAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The caller's listener runs before dismiss, so it handles the pick while the
                // dialog is still open.
                onConfirmListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
        recyclerView.setAdapter(selectAdapter);
    }

    @OnClick(R.id.click_cancel)
    public void onViewClicked(View view) {
        // Only click_cancel is wired to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.click_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
