/*
 * Checks that both drive templates call their steps in order, one seen through printed lines and
 * one through a shared list.
 */
package com.yc.jdbc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DriveTemplateTest {

	@Test
	public void drivetemplate1RunsTheBmwStepsInOrder() throws Exception {
		String out = Demo1Test.captureOut(() -> new DriveBMW().action());
		// \R matches any line break, so the split holds for both \n and \r\n output.
		assertEquals(Arrays.asList("启动宝马", "驾驶宝马", "停止宝马"), Arrays.asList(out.split("\\R")));
	}

	@Test
	public void driveTemplate2RunsTheExecutorStepsInOrderAndTheLambda() {
		List<String> steps = new ArrayList<>();
		DriveTemplate2.action(new DriveTemplate2.DriveExecutor() {
			public void start() {
				steps.add("start");
			}

			public void run() {
				steps.add("run");
			}

			public void stop() {
				steps.add("stop");
			}
		});
		// The same list spans both calls, so "lambda" must land once, after all three steps of the
		// first call.
		DriveTemplate2.action(() -> steps.add("lambda"));
		assertEquals(Arrays.asList("start", "run", "stop", "lambda"), steps);
	}
}
