/*
 * Runs the driving steps through callbacks instead of subclasses: action calls start, run and stop
 * on a DriveExecutor, or only run on a DriveExecutor1.
 */
package com.yc.jdbc;

//动作定义
class DriveTemplate2 {
	public interface DriveExecutor{
		public void start();
		public void run();
		public void stop();
	}
	
	public interface DriveExecutor1{
		public void run();
	}
	
	//动作实现
	public static void action(DriveExecutor executor) {
		executor.start();
		executor.run();
		executor.stop();
	}
	/**
	 * A lambda can only target this overload, because DriveExecutor has three abstract methods.
	 */
	public static void action(DriveExecutor1 executor) {
		executor.run();
	}
}
