package app.focus.ui.main.coroutine;

import com.zentelin.focus.ui.main.MainActivity;

public final class SetFlagRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.setTouchEnabled(true);
    }

    public SetFlagRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
