/*
 * Keeps one process-wide stack of added activities, so the newest can be read and all can be
 * finished at once; the stack and the instance are static and shared by every caller.
 */
package app.core;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    public static Stack<Activity> activityStack;
    public static ActivityStackManager instance;

    public static ActivityStackManager getInstance(){
        if(instance==null){
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity){
        if(activityStack==null){
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void exitApp(){
        if(activityStack==null){
            return;
        }
        for(Activity activity : activityStack){
            activity.finish();
        }
        activityStack.clear();
    }

    public Activity getTopActivity(){
        // Throws if addActivity was never called, or if exitApp has since emptied the stack.
        Activity activity = activityStack.lastElement();
        return activity;
    }
}
