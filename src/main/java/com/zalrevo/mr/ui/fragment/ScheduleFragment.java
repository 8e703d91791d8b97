/*
 * Shows the user's name, current series, avatar and a list of lessons, and lets a row's booking be
 * cancelled. init requests the index data as type 0 and loads the avatar, and a type 0 success
 * fills the header through setContent and refills dataBeans, which the adapter shares. Choosing a
 * row sends a cancel PUT as type 1, and its success shows the message and requests the index
 * again. ScheduleEvent type 0 reloads the index and type 1 reloads the avatar, while error 4032 on
 * the index request swaps the series area for displayNoOrgLayout.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ScheduleAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.ScheduleEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.IndexBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.MessageActivity;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ScheduleFragment extends BaseFragment {
  @BindView(R.id.display_avatar)
  CircleImageView displayAvatar;
  @BindView(R.id.display_name)
  TextView displayName;
  @BindView(R.id.display_series)
  TextView displaySeries;
  @BindView(R.id.list_view)
  RecyclerView listView;
  @BindView(R.id.display_empty)
  FrameLayout displayEmpty;
  @BindView(R.id.display_series_layout)
  LinearLayout displaySeriesLayout;
  @BindView(R.id.display_no_org_layout)
  TextView displayNoOrgLayout;
  @BindView(R.id.click_title_right)
  ImageView clickTitleRight;
  private IndexBean indexBean;
  private ScheduleAdapter scheduleAdapter;
  /**
   * Shared with scheduleAdapter, so it is cleared and refilled in place and never reassigned.
   */
  private List<IndexBean.ResultBean.DataBean> dataBeans = new ArrayList<>();

  public static ScheduleFragment newInstance() {
    return new ScheduleFragment();
  }

  @Override
  protected void init(View view) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    listView.setLayoutManager(layoutManager);
    listView.setNestedScrollingEnabled(false);
    scheduleAdapter = new ScheduleAdapter(getActivity(), dataBeans);
    listView.setAdapter(scheduleAdapter);
    get(URL.INDEX, 0, IndexBean.class);
    // The avatar is loaded from the uid of the stored login data, and is loaded again when a
    // ScheduleEvent of type 1 arrives.
    PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
  }

  @Override
  protected int getResource() {
    return R.layout.fragment_schedule;
  }

  /**
   * 填充主要内容
   */
  private void setContent() {
    // A null or empty English name or series falls back to placeholder text, since
    // TextUtils.isEmpty treats both alike.
    if (TextUtils.isEmpty(indexBean.getResult().getUser_info().getEn_name())) {
      displayName.setText("未编辑英文名");
    } else {
      displayName.setText(indexBean.getResult().getUser_info().getEn_name());
    }
    if (TextUtils.isEmpty(indexBean.getResult().getUser_info().getCurrent_series())) {
      displaySeries.setText("暂无");
    } else {
      displaySeries.setText(indexBean.getResult().getUser_info().getCurrent_series());
    }
  }

  @Override
  protected void initListener() {
    scheduleAdapter.setOnChooseListener(new ScheduleAdapter.OnChooseListener() {
      @Override
      public void onChoose(int position) {
        showLoading("取消预订中，请稍后...");
        // The chosen row's lesson_id becomes the cancel URL's path parameter, and the loading
        // message is shown before the request goes out.
        put(URL.CANCEL, new String[]{dataBeans.get(position).getLesson_id()}, 1, BaseBean.class);
      }
    });
  }

  @Override
  public void onEventMessage(BaseEvent event) {
    // The cast requires every event delivered here to be a ScheduleEvent; any other BaseEvent
    // subtype throws ClassCastException.
    switch (((ScheduleEvent) event).getType()) {
      case 0:
        get(URL.INDEX, 0, IndexBean.class);
        break;
      case 1:
        PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
        break;
    }
  }

  /**
   * 请求成功回调
   *
   * @param result 结果
   */
  @Override
  public void onSuccess(Object result, int requestType) {
    switch (requestType) {
      case 0:
        // A success shows the series area again, undoing an earlier 4032 swap.
        displaySeriesLayout.setVisibility(View.VISIBLE);
        displayNoOrgLayout.setVisibility(View.GONE);
        indexBean = (IndexBean) result;
        setContent();
        // Clear then addAll replaces the contents, so a reload after a cancel never appends a
        // second copy of the lessons.
        dataBeans.clear();
        dataBeans.addAll(indexBean.getResult().getData());
        // With zero lessons the list is hidden and displayEmpty shown; with one or more it is the
        // other way round.
        if (dataBeans.size() == 0) {
          listView.setVisibility(View.GONE);
          displayEmpty.setVisibility(View.VISIBLE);
        } else {
          listView.setVisibility(View.VISIBLE);
          displayEmpty.setVisibility(View.GONE);
        }
        scheduleAdapter.notifyDataSetChanged();
        break;
      case 1:
        MessageUtils.showToast(((BaseBean) result).getMessage());
        get(URL.INDEX, 0, IndexBean.class);
        break;
    }
  }

  /**
   * 请求失败回调
   */
  @Override
  public void onFail(ErrorBean errorBean, int requestType, int errorCode) {
    switch (requestType) {
      case 0:
        // 4032 on the index request swaps displaySeriesLayout for displayNoOrgLayout instead of
        // showing a toast; every other code shows the server message.
        if (errorCode == 4032) {
          displaySeriesLayout.setVisibility(View.GONE);
          displayNoOrgLayout.setVisibility(View.VISIBLE);
        } else {
          MessageUtils.showToast(errorBean.getMessage());
        }
        break;
      case 1:
        MessageUtils.showToast(errorBean.getMessage());
        break;
    }
  }

  @OnClick(R.id.click_title_right)
  public void onViewClicked() {
    startActivity(MessageActivity.class);
  }
}
