/*
 * Supplies the Qihoo implementations of the charger, activity stub, exiter, user manager and
 * extend interfaces. Each accessor creates its object on the first call and returns that same
 * cached object afterwards. All callers of one factory therefore share state, such as the activity
 * kept by QihooActivityStub or the order data kept by QihooCharger.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory {

	private QihooCharger chargerImpl;
	private QihooActivityStub activityStubImpl;
	private QihooExiter exiterImpl;
	private QihooUserManager userManagerImpl;
	private QihooExtend extend;

	public AdapterFactory() {

	}

	/**
	 * Because creation is lazy and per instance, a separate AdapterFactory yields separate adapter
	 * objects. Callers that need shared state must reuse one factory.
	 */
	@Override
	public ICharger charger() {
		if(chargerImpl == null) {
			chargerImpl = new QihooCharger();
		}
		return chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {
		if(activityStubImpl == null) {
			activityStubImpl = new QihooActivityStub();
		}
		return activityStubImpl;
	}

	@Override
	public IExiter exiter() {
		if(exiterImpl == null) {
			exiterImpl = new QihooExiter();
		}
		return exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if(userManagerImpl == null) {
			userManagerImpl = new QihooUserManager();
		}
		return userManagerImpl;
	}

	@Override
	public IExtend extend() {
		if(extend == null) {
			extend = new QihooExtend();
		}
		return extend;
	}

}
