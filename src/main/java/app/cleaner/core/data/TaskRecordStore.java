package app.cleaner.core.data;

import app.popup.frequency.TimeStore;

/** Last-run times of the speed tasks; a task not run today is entered as a full (main) run. */
public class TaskRecordStore extends TimeStore {
    public static final TaskRecordStore instance = new TaskRecordStore();

    public static TaskRecordStore getInstance() {
        return instance;
    }

    public boolean getBoolean(String task) {
        return isStale(task);
    }
}
