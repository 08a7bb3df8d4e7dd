/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/** The channel adapter that the framework loads by class name. */
public interface IAdapterFactory {
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
