/*
 * Builds the user's profile page: name, organisation, avatar, a horizontal strip of completed
 * series, and links to other screens. init sends the profile request (code 0) and the
 * completed-series request (code 1). onSuccess fills the views and forwards the profile to
 * LearningCenterFragment and IndexFragment through EventBus. Changing the avatar runs in order:
 * pick an image in onActivityResult, fetch upload parameters (code 2), upload the file (code 3),
 * then announce the change and reload the local avatar. The level test asks for a paper (code 4);
 * success opens the test introduction, and failure reads a paper flag from the error and opens the
 * result screen.
 */
package com.zalrevo.mr.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.CompleteSeriesAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.MainEvent;
import com.zalrevo.mr.event.MineEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.CompleteSeriesBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.InfoBean;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.http.Bean.UploadAvatarBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.CreateInfoActivity;
import com.zalrevo.mr.ui.MainActivity;
import com.zalrevo.mr.ui.MyClassPointActivity;
import com.zalrevo.mr.ui.PersonalActivity;
import com.zalrevo.mr.ui.SettingsActivity;
import com.zalrevo.mr.ui.TestIntroduceActivity;
import com.zalrevo.mr.ui.TestResultActivity;
import com.zalrevo.mr.ui.views.RecycleViewDivider;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    /**
     * Request code for the image picker, checked in onActivityResult so that other results are
     * ignored.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_org)
    TextView displayOrg;
    @BindView(R.id.click_level_test)
    FrameLayout clickLevelTest;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.display_empty_list)
    TextView displayEmptyList;
    private List<CompleteSeriesBean.ResultBean.DataBean> data = new ArrayList<>();
    private CompleteSeriesAdapter completeSeriesAdapter;
    /**
     * Passed to the picker as its current selection and replaced by what the picker returns.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private CompleteSeriesBean completeSeriesBean;
    /**
     * Path of the last picked image; read when the upload-parameter response (code 2) arrives.
     */
    private String avatarFilePath;
    private InfoBean infoBean;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void init(View view) {
        get(URL.INFO, 0, InfoBean.class);
        get(URL.LEARNED, 1, CompleteSeriesBean.class);
        // Shows the avatar for the logged-in uid at once, before any server response.
        PicUtils.setMineAvatar(displayAvatar,DaoUtil.getLoginData().getUid());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Divider built from an 8dp width converted to pixels and the Grey0000 colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                ScreenUtil.dip2px(getContext(),8),
                getResources().getColor(R.color.Grey0000)));
        completeSeriesAdapter = new CompleteSeriesAdapter(getActivity(), data);
        recyclerView.setAdapter(completeSeriesAdapter);
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_mine;
    }

    /**
     * First step of the avatar upload; its response (code 2) carries the storage parameters used
     * by upload.
     */
    private void getUploadParam() {
        showLoading("上传头像中,请稍后.");
        get(URL.FILE_AVATAR,2,UploadAvatarBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Casts every event to MineEvent; type 1 asks for the profile again, so onSuccess case 0
        // refreshes the header and forwards the data again.
        switch (((MineEvent)event).getType()){
            case 1:
                get(URL.INFO, 0, InfoBean.class);
                break;
        }
    }

    /**
     * Opens CreateInfoActivity only when all three hold: the name is made only of digits, there is
     * no English name, and sex equals 2.
     */
    public void isNeedCompleteInfo(InfoBean infoBean){
          if(TextUtils.isDigitsOnly(infoBean.getResult().getName())
                  &&TextUtils.isEmpty(infoBean.getResult().getEn_name())
                  &&infoBean.getResult().getSex()==2){
              startActivity(CreateInfoActivity.class);
          }
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                infoBean = (InfoBean) object;
                // With no English name only the name is shown; otherwise an English name X and
                // name Y appear as "X (Y)".
                if (TextUtils.isEmpty(infoBean.getResult().getEn_name())) {
                    displayName.setText(infoBean.getResult().getName());
                } else {
                    displayName.setText(infoBean.getResult().getEn_name() + " (" + infoBean.getResult().getName() + ")" );
                }
                displayOrg.setText(infoBean.getResult().getOrg_name());
                // Only users who have joined an organisation see the level test entry, and
                // MainActivity is told with MainEvent type 2.
                if (infoBean.getResult().isIs_joined_org()) {
                    clickLevelTest.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MainEvent(MainActivity.class.getName(), 2));
                } else {
                    clickLevelTest.setVisibility(View.GONE);
                }

                /*给 LearningCenterFragment 和 IndexFragment 传递用户信息数据*/
                TypeEvent event = new TypeEvent(LearningCenterFragment.class.getName(), 0);
                // The same InfoBean object goes to both receivers: LearningCenterFragment gets
                // type 0 and IndexFragment gets type 3.
                event.setObject(infoBean);
                EventBus.getDefault().post(event);
                TypeEvent event1 = new TypeEvent(IndexFragment.class.getName(), 3);
                event1.setObject(infoBean);
                EventBus.getDefault().post(event1);
                // Runs after the views are filled and the events are posted, so the profile is
                // shown even when the completion screen opens.
                isNeedCompleteInfo(infoBean);
                break;
            case 1:
                completeSeriesBean = (CompleteSeriesBean) object;
                // The list is replaced, not added to; a null data field leaves it empty and shows
                // displayEmptyList.
                data.clear();
                if (completeSeriesBean.getResult().getData() != null) {
                    data.addAll(completeSeriesBean.getResult().getData());
                }
                completeSeriesAdapter.notifyDataSetChanged();
                if (data.size() != 0) {
                    displayEmptyList.setVisibility(View.GONE);
                } else {
                    displayEmptyList.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                UploadAvatarBean uploadAvatarBean = (UploadAvatarBean) object;
                UploadAvatarBean.ResultBean resultBean = uploadAvatarBean.getResult();
                // Hands the storage endpoint, bucket, credentials, target path and picked file to
                // upload, and tags the result as code 3.
                upload(resultBean.getEnd_point(),
                        resultBean.getBucket(),
                        resultBean.getAccess_key_id(),
                        resultBean.getAccess_key_secret(),
                        resultBean.getSecurity_token(),
                        resultBean.getUpload_path(),
                        avatarFilePath,
                        3);
                break;
            case 3:
                // IndexFragment and LearningCenterFragment are both told with type 1 that the
                // avatar changed, then this fragment reloads its own copy.
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 1));
                EventBus.getDefault().post(new TypeEvent(LearningCenterFragment.class.getName(), 1));
                //上传成功，更新本地头像
                PicUtils.setMineAvatar(displayAvatar,DaoUtil.getLoginData().getUid());
                break;
            case 4:
                startActivity(TestIntroduceActivity.class);
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int statusCode) {
        // The base handling runs first for every failure; only the level test failure (code 4)
        // gets extra handling here.
        super.onFail(errorBean, requestCode, statusCode);
        switch (requestCode) {
            case 4:
                try {
                    // The error result is parsed as JSON and its paper_flag is passed to
                    // TestResultActivity. If the text is not valid JSON or has no such key, the
                    // exception is printed and nothing opens.
                    startActivity(TestResultActivity.class,new JSONObject(errorBean.getResult()).getString("paper_flag"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * One handler for five ids: the avatar opens the picker, the level test sends a request, and
     * the rest start activities directly.
     */
    @OnClick({R.id.display_avatar, R.id.click_class_time, R.id.click_settings,R.id.click_level_test,R.id.click_my_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.display_avatar:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            case R.id.click_class_time:
                startActivity(MyClassPointActivity.class);
                break;
            case R.id.click_level_test:
                get(URL.TEST_PAPER,4,TestPaperBean.class);
                break;
            case R.id.click_my_profile:
                startActivity(PersonalActivity.class);
                break;
            case R.id.click_settings:
                startActivity(SettingsActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == 1004) {
            // Needs both a non-null result and the picker's request code; anything else with
            // result code 1004 ends in the toast.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // avatarFilePath is read only in the response handler for code 2, not by this
                // call.
                getUploadParam();
                // Keeps the path of the last item, so with several picked images only the last is
                // uploaded; with none, the earlier path stays.
                for (ImageItem imageItem : images) {
                    avatarFilePath = imageItem.path;
                }
            } else {
                MessageUtils.showToast("没有数据！");
            }
        }
    }
}
