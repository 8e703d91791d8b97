package com.zalrevo.mr.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.MyLessonBean;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the live-class and replay tests share: the lesson lists of the main screen, rotating, time. */
class LessonScreens {

    /** The learning centre's lesson timeline, once loaded. */
    static BaseListAdapter<MyLessonBean.ResultBean, ?> learningCentre(Activity main) throws Exception {
        RecyclerView list = Rows.fragment(main, com.zalrevo.mr.ui.fragment.LearningCenterFragment.class).getView().findViewById(R.id.recycler_view);
        return loaded((BaseListAdapter<MyLessonBean.ResultBean, ?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter());
    }

    /** The home tab's coming lessons, once loaded. */
    static BaseListAdapter<MyLessonBean.ResultBean, ?> homeLessons(Activity main) throws Exception {
        RecyclerView list = Rows.fragment(main, com.zalrevo.mr.ui.fragment.IndexFragment.class).getView().findViewById(R.id.display_my_lesson_list_view);
        return loaded((BaseListAdapter<MyLessonBean.ResultBean, ?>) list.getAdapter());
    }

    private static <A extends RecyclerView.Adapter> A loaded(final A adapter) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() > 0;
            }
        });
        return adapter;
    }

    /** The position of the first lesson of that status. */
    static int rowOf(BaseListAdapter<MyLessonBean.ResultBean, ?> adapter, int status) {
        for (int i = 0; i < adapter.mList.size(); i++) {
            if (adapter.mList.get(i).getStatus() == status) {
                return i;
            }
        }
        throw new AssertionError("no lesson of status " + status);
    }

    /** Binds the row at position as the list shows it and taps the view of that id in it. */
    static void tap(BaseListAdapter<MyLessonBean.ResultBean, ?> adapter, int position, int id) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder holder = ((RecyclerView.Adapter) adapter).createViewHolder(list, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, position);
        // screens started before (the permission request of the main screen) are not what the tap opens
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        holder.itemView.findViewById(id).performClick();
    }

    /** The device turns the way the screen asked, and tells the screen (it handles the change itself). */
    static void rotateAsRequested(Activity activity) throws Exception {
        assertTrue((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).configChanges
                & ActivityInfo.CONFIG_ORIENTATION) != 0);
        boolean land = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        activity.onConfigurationChanged(activity.getApplicationContext().getResources().getConfiguration());
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
