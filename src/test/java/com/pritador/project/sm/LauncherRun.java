package com.pritador.project.sm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README): starts the app from its launcher activity against the stand-in backend and
 * plays the actions of -Dactions (comma separated) or -Dactions.file (one a line), printing the screen after
 * each; -Dshot=PATH saves a PNG of the last screen. With -Dfollow=true it goes on with the lines appended
 * to the file until a line "quit". The action push:K=V&K=V... hands the app's messaging service a push message with
 * these fields (e.g. push:from=/topics/news&title=Offer&body=Text), push:token:T a new token, as Google's push
 * service would; the screen then lists the notifications shown. Not a *Test class: plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {
    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.settle(1500);
        System.out.println("== started\n" + driver.screen());
        String file = System.getProperty("actions.file", "");
        List<String> steps = file.isEmpty() ? Arrays.asList(System.getProperty("actions", "").split(",")) : Files.readAllLines(Paths.get(file));
        boolean follow = Boolean.getBoolean("follow");
        long idleSince = System.currentTimeMillis();
        for (int done = 0; done < steps.size() || follow; ) {
            if (done == steps.size()) {
                // -Dfollow=true: wait for lines appended to the file (e.g. the OTP the backend printed), until "quit"
                driver.settle(200);
                steps = Files.readAllLines(Paths.get(file));
                if (System.currentTimeMillis() - idleSince > 600_000) break;
                continue;
            }
            String step = steps.get(done++).trim();
            idleSince = System.currentTimeMillis();
            if (step.equals("quit")) break;
            if (step.isEmpty() || step.startsWith("#")) continue;
            driver.act(step);
            System.out.println("== after " + step + "\n" + driver.screen());
        }
        String shot = System.getProperty("shot", "");
        if (!shot.isEmpty()) {
            driver.shot(shot);
            System.out.println("== screenshot " + shot);
        }
    }
}
