package app.cleaner.core.task;

import app.popup.frequency.PrefsHelper;

/** Records when a speed task finished, under the task's name. */
public class TaskStateManager {
    public static final TaskStateManager instance = new TaskStateManager();

    public static TaskStateManager getInstance() {
        return instance;
    }

    public void markFinished(String task) {
        PrefsHelper.getInstance().putLong(task, System.currentTimeMillis());
    }
}
