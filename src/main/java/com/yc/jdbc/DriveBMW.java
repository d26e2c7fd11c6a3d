/*
 * Supplies the three steps that Drivetemplate1.action runs in order; each prints one line.
 */
package com.yc.jdbc;

class DriveBMW extends Drivetemplate1 {

	@Override
	void start() {
		System.out.println("启动宝马");
	}

	@Override
	void run() {
		System.out.println("驾驶宝马");
	}

	@Override
	void stop() {
		System.out.println("停止宝马");
	}
}
