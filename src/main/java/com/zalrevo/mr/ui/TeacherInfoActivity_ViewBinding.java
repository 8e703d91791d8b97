/*
 * Connects TeacherInfoActivity's annotated view fields to the views in its layout and routes
 * clicks on the order card and the all-comments view to onViewClicked. The constructor looks up
 * each required view by id and casts it to its field's type, so a missing or wrongly typed view
 * fails at bind time. The two clickable views are kept in fields of this binder so unbind can
 * detach their listeners after nulling every activity field.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  private TeacherInfoActivity target;

  /**
   * Kept so unbind can remove the listener set on the order card.
   */
  private View clickImmediateOrderView;

  /**
   * The all-comments view has no field in the activity; this is the only reference to it, kept for
   * unbinding.
   */
  private View clickAllCommentsView;

  @UiThread
  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a lookup and a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayInfo = Utils.findRequiredViewAsType(source, R.id.display_info, "field 'displayInfo'", TextView.class);
    target.displayRating = Utils.findRequiredViewAsType(source, R.id.display_rating, "field 'displayRating'", RatingBar.class);
    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.displayAbility = Utils.findRequiredViewAsType(source, R.id.display_ability, "field 'displayAbility'", TextView.class);
    target.displayEvaluate = Utils.findRequiredViewAsType(source, R.id.display_evaluate, "field 'displayEvaluate'", TextView.class);
    target.displayStudentAvatar = Utils.findRequiredViewAsType(source, R.id.display_student_avatar, "field 'displayStudentAvatar'", CircleImageView.class);
    target.displayCommentName = Utils.findRequiredViewAsType(source, R.id.display_comment_name, "field 'displayCommentName'", TextView.class);
    target.displayCommentRating = Utils.findRequiredViewAsType(source, R.id.display_comment_rating, "field 'displayCommentRating'", RatingBar.class);
    target.displayCommentDate = Utils.findRequiredViewAsType(source, R.id.display_comment_date, "field 'displayCommentDate'", TextView.class);
    target.displayCommentContent = Utils.findRequiredViewAsType(source, R.id.display_comment_content, "field 'displayCommentContent'", TextView.class);
    target.displayCommentCount = Utils.findRequiredViewAsType(source, R.id.display_comment_count, "field 'displayCommentCount'", TextView.class);
    target.displayCommentLayout = Utils.findRequiredViewAsType(source, R.id.display_comment_layout, "field 'displayCommentLayout'", LinearLayout.class);
    target.displayClassPoint = Utils.findRequiredViewAsType(source, R.id.display_class_point, "field 'displayClassPoint'", TextView.class);
    target.displayAlbum = Utils.findRequiredViewAsType(source, R.id.display_album, "field 'displayAlbum'", CardView.class);
    // One lookup serves both the clickImmediateOrder field and its click handler; the description
    // names both so a lookup failure message points at each use.
    view = Utils.findRequiredView(source, R.id.click_immediate_order, "field 'clickImmediateOrder' and method 'onViewClicked'");
    target.clickImmediateOrder = Utils.castView(view, R.id.click_immediate_order, "field 'clickImmediateOrder'", CardView.class);
    clickImmediateOrderView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click handler, so it is not cast to a type.
    view = Utils.findRequiredView(source, R.id.click_all_comments, "method 'onViewClicked'");
    clickAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity keeps no references to views from this binding.
    target.recyclerView = null;
    target.displayName = null;
    target.displayInfo = null;
    target.displayRating = null;
    target.displayAvatar = null;
    target.displayAbility = null;
    target.displayEvaluate = null;
    target.displayStudentAvatar = null;
    target.displayCommentName = null;
    target.displayCommentRating = null;
    target.displayCommentDate = null;
    target.displayCommentContent = null;
    target.displayCommentCount = null;
    target.displayCommentLayout = null;
    target.displayClassPoint = null;
    target.displayAlbum = null;
    target.clickImmediateOrder = null;

    // Detaching the listeners removes the views' hold on the anonymous listeners, which reference
    // the activity through target.
    clickImmediateOrderView.setOnClickListener(null);
    clickImmediateOrderView = null;
    clickAllCommentsView.setOnClickListener(null);
    clickAllCommentsView = null;
  }
}
