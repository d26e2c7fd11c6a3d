/*
 * action fixes the order start, run, stop, and subclasses supply only the steps.
 */
package com.yc.jdbc;

//模板方法模式
abstract class Drivetemplate1 {
	
	public void action() {
		start();
		run();
		stop();
	}
	
	//具体逻辑
	abstract void start();
	abstract void run();
	abstract void stop();
}
