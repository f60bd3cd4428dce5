/*
 * Stand-in for the app's video engine (an FFmpeg library for Android in apps of this kind, not
 * served here): runs this machine's ffmpeg program on the editor's arguments, one command at a
 * time, off the main thread, and reports success or failure on the main thread.
 */
package videoengine;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpeg {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onFinish(boolean success, String log);
    }

    public static void execute(List<String> args, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        command.addAll(args);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean success;
                String log;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    success = false;
                    log = e.toString();
                }
                final boolean result = success;
                final String output = log;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(result, output);
                    }
                });
            }
        });
    }
}
