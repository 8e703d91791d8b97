/*
 * Shows one teacher's profile page: the teacher id from the intent drives three requests, each
 * tagged with a request id, and onSuccess routes each response to the method that fills its own
 * section. Request 0 brings the profile, which fills the header text and the horizontal album;
 * request 1 brings the first comment and the comment total; request 2 brings the class points that
 * enable the order button. The album keeps two parallel structures, the adapter's item list and a
 * list of full image URLs with a position map, so one click handler can open videos in an external
 * player and images in a zoom viewer. The order button does nothing until both the profile and the
 * points have arrived and the points are above zero.
 */
package com.zalrevo.mr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedgehog.ratingbar.RatingBar;
import com.liji.imagezoom.util.ImageZoom;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.AlbumAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.http.Bean.ParentCommentBean;
import com.zalrevo.mr.http.Bean.PointBean;
import com.zalrevo.mr.http.Bean.TeacherInfoBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.RecycleViewDivider;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherInfoActivity extends BaseNetActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_info)
    TextView displayInfo;
    @BindView(R.id.display_rating)
    RatingBar displayRating;
    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;
    @BindView(R.id.display_ability)
    TextView displayAbility;
    @BindView(R.id.display_evaluate)
    TextView displayEvaluate;
    @BindView(R.id.display_student_avatar)
    CircleImageView displayStudentAvatar;
    @BindView(R.id.display_comment_name)
    TextView displayCommentName;
    @BindView(R.id.display_comment_rating)
    RatingBar displayCommentRating;
    @BindView(R.id.display_comment_date)
    TextView displayCommentDate;
    @BindView(R.id.display_comment_content)
    TextView displayCommentContent;
    @BindView(R.id.display_comment_count)
    TextView displayCommentCount;
    @BindView(R.id.display_comment_layout)
    LinearLayout displayCommentLayout;
    @BindView(R.id.display_class_point)
    TextView displayClassPoint;
    @BindView(R.id.display_album)
    CardView displayAlbum;
    @BindView(R.id.click_immediate_order)
    CardView clickImmediateOrder;

    private AlbumAdapter albumAdapter;
    /**
     * Album items. The adapter is given this same list, so fillAlbum appends here and then calls
     * notifyDataSetChanged instead of passing a new list.
     */
    private List<TeacherInfoBean.ResultBean.ShowBean> data;
    /**
     * Full URLs of the "img" items only, in album order; passed whole to the zoom viewer so it can
     * page through every image.
     */
    private List<String> picList;
    // album position -> index in picList
    private Map<Integer, Integer> picIndex;
    /**
     * Null until request 0 succeeds; fillInfoData and the order guard read it.
     */
    private TeacherInfoBean teacherInfoBean;
    private ParentCommentBean parentCommentBean;
    /**
     * Null until request 2 succeeds; onViewClicked checks this before allowing an order.
     */
    private PointBean pointBean;

    /**
     * Used as the path argument of the profile and comment requests, for the avatar, and when
     * opening ChangeClassTimeActivity.
     */
    private String teacher_id;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        teacher_id = getIntentData(0, String.class);
        data = new ArrayList<>();
        picList = new ArrayList<>();
        picIndex = new HashMap<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the album a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 24,
                getResources().getColor(R.color.Grey0000)));

        albumAdapter = new AlbumAdapter(this, data);
        albumAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (data.get(position).getType().equals("video")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String replace = GlobalParam.endpoint.replaceFirst("http://", "");
                    String video = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + replace,
                            data.get(position).getUrl());
                    // Setting the MIME type together with the URI lets Android pick a
                    // video-playing app for the ACTION_VIEW intent.
                    intent.setDataAndType(Uri.parse(video), "video/mp4");
                    startActivity(intent);
                } else {
                    // Any non-video position is looked up in picIndex, which is filled only for
                    // "img" items, to get that image's place in picList.
                    ImageZoom.show(TeacherInfoActivity.this, picList.get(picIndex.get(position)), picList);
                }
            }
        });
        recyclerView.setAdapter(albumAdapter);
        showLoading("加载老师资料中,请稍后...");
        get(URL.S_TEACHER, new String[]{teacher_id}, 0, TeacherInfoBean.class);
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("skip", "0");
        // Asks for a single comment, as only one is shown as a preview; the total shown beside it
        // comes from the same response.
        map1.put("limit", "1");
        get(URL.S_TEACHER_BE_COMMENTS, new String[]{teacher_id}, 1, map1, ParentCommentBean.class);

        HashMap<String, String> map2 = new HashMap<>();
        map2.put("skip", "0");
        map2.put("limit", "0");
        get(URL.POINT, 2, map2, PointBean.class);
    }

    /**
     * Runs from onSuccess case 0, so teacherInfoBean is set. Constants.sex is indexed by the sex
     * code, so a code outside that array's range throws.
     */
    private void fillInfoData() {
        TeacherInfoBean.ResultBean resultBean = teacherInfoBean.getResult();
        PicUtils.setAvatar(displayAvatar, teacher_id);
        displayRating.setStar(resultBean.getStar());
        displayName.setText(resultBean.getName());
        // The result reads as the sex label, two spaces, the age followed by 岁, two spaces, then
        // the teaching age followed by 年教龄.
        String info = Constants.sex[resultBean.getSex()] +"  "+resultBean.getAge()+"岁  "+resultBean.getTeaching_age()+"年教龄";
        displayInfo.setText(info);
        String ability = "学位：" + resultBean.getDiploma() + "\n毕业院校：" +
                resultBean.getGraduated_school() + " \n教学特点：" + resultBean.getTeaching_feature();
        displayAbility.setText(ability);
        displayEvaluate.setText(resultBean.getTongue_comment());
        // The album items come from the same profile response, so they are filled here rather than
        // by a separate request.
        fillAlbum();
    }

    /**
     * Appends to data, picList and picIndex without clearing them, so each call adds another full
     * set of entries.
     */
    private void fillAlbum(){
        List<TeacherInfoBean.ResultBean.ShowBean> show = teacherInfoBean.getResult().getShow();
        data.addAll(show);

        // Only "img" items get a picList slot. For types [img, video, img], picList gets two URLs
        // and picIndex becomes {0→0, 2→1}, which is the lookup the click handler makes.
        for (int i=0;i<show.size();i++){
            if (show.get(i).getType().equals("img")){
                String replace = GlobalParam.endpoint.replaceFirst("http://", "");
                String url = PicUtils.urlJoin("http://" + GlobalParam.bucket + "." + replace,
                        data.get(i).getUrl());
                picList.add(url);
                picIndex.put(i,picList.size()-1);
            }
        }
        // Hides the whole album card when the profile has no show items.
        if (show.size() > 0) {
            displayAlbum.setVisibility(View.VISIBLE);
        } else {
            displayAlbum.setVisibility(View.GONE);
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * The comment block is hidden when the result's data is null or empty; otherwise it shows the
     * first entry and makes the block visible.
     */
    private void fillCommentData() {
        if (parentCommentBean.getResult().getData() == null||
                parentCommentBean.getResult().getData().size() <= 0) {
            displayCommentLayout.setVisibility(View.GONE);
            return;
        }
        ParentCommentBean.ResultBean.DataBean dataBean = parentCommentBean.getResult().getData().get(0);
        // A total of 12 displays as "(12条)".
        displayCommentCount.setText("("+parentCommentBean.getResult().getTotal()+"条)");
        PicUtils.setPic(displayStudentAvatar,dataBean.getStudent_avatar(), R.drawable.selfie84);
        displayCommentName.setText(dataBean.getStudent_name());
        displayCommentDate.setText(dataBean.getComment_time());
        displayCommentRating.setStar(dataBean.getStar());
        displayCommentContent.setText(dataBean.getComment());
        displayCommentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object t, int requestId) {
        // The cases match the request ids passed to get in initView. Each case fills only its own
        // section, so no case depends on another having run.
        switch (requestId) {
            case 0:
                teacherInfoBean = (TeacherInfoBean) t;
                fillInfoData();
                break;
            case 1:
                parentCommentBean = (ParentCommentBean) t;
                fillCommentData();
                break;
            case 2:
                pointBean = (PointBean) t;
                // Three points display as "(剩余3课时)". The accent colour is used only when points
                // are above zero, the same condition onViewClicked checks before ordering.
                displayClassPoint.setText("(剩余"+ pointBean.getResult().getPoints() + "课时)");
                if (pointBean.getResult().getPoints() > 0){
                    clickImmediateOrder.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    clickImmediateOrder.setCardBackgroundColor(getResources().getColor(R.color.button_color_gray));
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.click_immediate_order, R.id.click_all_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_immediate_order:
                // Ignores taps made before both the points and profile responses have arrived, or
                // when no points remain.
                if (pointBean!=null && teacherInfoBean!=null && pointBean.getResult().getPoints() > 0) {
                    // Passes 0, the teacher's name and teacher_id through the base activity's
                    // startActivity helper.
                    startActivity(ChangeClassTimeActivity.class, 0, teacherInfoBean.getResult().getName(),teacher_id);
                }
                break;
            case R.id.click_all_comments:
                // Hands the whole profile bean to the comments screen.
                startActivity(AllCommentsActivity.class,teacherInfoBean);
                break;
        }
    }
}
