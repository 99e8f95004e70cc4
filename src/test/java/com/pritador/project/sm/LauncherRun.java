package com.pritador.project.sm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (README): starts the app from its launcher activity against the stand-in backend and
 * plays the actions of -Dactions (comma separated) or -Dactions.file (one a line), printing the screen after
 * each; -Dshot=PATH saves a PNG of the last screen. Not a *Test class: plain `mvn test` skips it.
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
        String actions = file.isEmpty() ? System.getProperty("actions", "") : String.join("\n", Files.readAllLines(Paths.get(file)));
        for (String step : actions.split(file.isEmpty() ? "," : "\n")) {
            if (step.isBlank() || step.startsWith("#")) continue;
            driver.act(step.trim());
            System.out.println("== after " + step.trim() + "\n" + driver.screen());
        }
        String shot = System.getProperty("shot", "");
        if (!shot.isEmpty()) {
            driver.shot(shot);
            System.out.println("== screenshot " + shot);
        }
    }
}
