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

    public Activity getTopActivity(){
        // The stack must hold at least one activity, because lastElement throws on an empty stack.
        Activity activity = activityStack.lastElement();
        return activity;
    }
}
