package com.pet.online.devtools;

import com.pet.online.server.PetServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * A plain main() entry point: Robolectric can only set up its Android sandbox through its JUnit
 * runner, so this runs {@link AppLauncher} through JUnitCore. Used by the run-app profile
 * (exec:exec), which forks a JVM with the test class path and the same flags as surefire. The backend
 * replacement starts first (port from pet.server.port, 0 = a free one), and the app is pointed at it
 * through the setting {@link PetServer#URL_PROPERTY}.
 */
public final class RunApp {
  public static void main(String[] args) throws Exception {
    PetServer server = PetServer.start(Integer.getInteger("pet.server.port", 0));
    System.setProperty(PetServer.URL_PROPERTY, server.baseUrl());
    System.out.println("[app] backend replacement at " + server.baseUrl());
    Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTrace());
    }
    server.stop();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
