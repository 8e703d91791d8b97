/*
 * Shows a paged, pull-to-refresh list of teachers filtered by the static fields below, and opens
 * ChangeClassTimeActivity for a tapped teacher. init builds the list and adapter and fetches the
 * first page. initListener hooks refresh and load-more to that same request, and onSuccess merges
 * each page into teacherDataList. itemCount is the shared paging cursor: it is 0 to start over and
 * otherwise equals the number of loaded rows, so it also serves as the next skip value. Request
 * code 0 ties getTeacherList to the branches in onSuccess and onFail.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TeacherModeAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.TeacherBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.ChangeClassTimeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherModeFragment extends BaseFragment {

    /**
     * Rows already loaded, sent as skip; 0 means the next response replaces the list instead of
     * extending it.
     */
    private int itemCount = 0;
    private int limit = 20;
    /**
     * The filter values are static, so every instance and any class that writes them share one
     * filter; they are read each time getTeacherList builds a request.
     */
    public static String teaching_age_min = "";
    public static String teaching_age_max = "";
    public static String only = "";
    public static String sex = "";
    public static String searchKey = "";
    public static String age_min = "";
    public static String age_max = "";

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    private TeacherBean teacherBean;
    private List<TeacherBean.ResultBean.DataBean> teacherDataList;
    private TeacherModeAdapter teacherModeAdapter;

    public TeacherModeFragment() {
        // Required empty public constructor
    }

    public static TeacherModeFragment newInstance() {
        return new TeacherModeFragment();
    }

    @Override
    protected void init(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        teacherDataList = new ArrayList<>();
        teacherModeAdapter = new TeacherModeAdapter(getActivity(), teacherDataList);
        // Only action 0 is handled: it passes the tapped row's teacher name and id to
        // ChangeClassTimeActivity, and other action codes are ignored.
        teacherModeAdapter.setOnActionListener(new TeacherModeAdapter.OnActionListener() {
            @Override
            public void onAction(int position, int action) {
                if (action == 0) {
                    startActivity(ChangeClassTimeActivity.class, 0, teacherDataList.get(position).getTeacher_name(),
                            teacherDataList.get(position).getTeacher_id());
                }
            }
        });
        // The adapter is wrapped so LRecyclerView can add its refresh header and load-more footer
        // around the rows.
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherModeAdapter));

        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
        getTeacherList();
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; load-more leaves itemCount as it is, so
                // the server skips rows already shown.
                itemCount = 0;
                getTeacherList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTeacherList();
            }
        });
    }

    private void getTeacherList() {
        Map<String, String> params = new HashMap<>();
        params.put("only", only);
        params.put("teaching_age_min", teaching_age_min);
        params.put("teaching_age_max", teaching_age_max);
        params.put("age_min", age_min);
        params.put("age_max", age_max);
        params.put("sex", sex);
        params.put("name", searchKey);
        // With 40 rows loaded, a load-more asks for skip 40 and limit 20.
        params.put("skip", "" + itemCount);
        params.put("limit", "" + limit);
        get(URL.TEACHERS, 0, params, TeacherBean.class);
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_teacher_mode;
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Any event restarts paging from the first page with the new filter values, whose end is
        // not known yet.
        itemCount = 0;
        recyclerView.setNoMore(false);
        showLoading("列表刷新中，请稍后");
        getTeacherList();
    }

    @Override
    public void onSuccess(Object response, int what) {
        if (what == 0) {
            teacherBean = (TeacherBean) response;
            // itemCount is 0 only for a first page, so only then are old rows dropped; a later
            // page is appended.
            if (itemCount == 0) {
                teacherDataList.clear();
            }
            teacherDataList.addAll(teacherBean.getResult().getData());
            // This is the next cursor: after pages of 20 and 20 rows, itemCount becomes 40.
            itemCount = teacherDataList.size();
            recyclerView.refreshComplete(teacherBean.getResult().getData().size());
            // Only an empty page ends paging; a short but non-empty page does not, so one more
            // request that returns nothing is needed to reach the end.
            if (teacherBean.getResult().getData().size() == 0) {
                recyclerView.setNoMore(true);
            }
            teacherModeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(ErrorBean error, int what, int errorCode) {
        if (what == 0) {
            // Ends the refresh or load-more spinner with no new rows; the list and cursor are
            // unchanged, so a retry repeats the same skip.
            recyclerView.refreshComplete(0);
        }
    }
}
