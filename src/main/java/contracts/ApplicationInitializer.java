/*
 * Implements the PrivacyService lifecycle callbacks: attribution completion and the service
 * registrant both defer to the PrivacyServiceDefaults helpers, and the remaining four callbacks do
 * nothing.
 */
package contracts;

import android.app.Application;

import privacy.attribution.Naturalness;
import privacy.attribution.PrivacyService;
import privacy.attribution.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 应用程序初始化器，实现 {@link PrivacyService} 的生命周期回调。
 */
public final class ApplicationInitializer implements PrivacyService {

	@Override
	public void onAttributionComplete(Application application, Naturalness naturalness, boolean isMain) {
		// Passes this instance along with the unchanged arguments, so the shared default logic
		// runs for this initializer.
		PrivacyService.PrivacyServiceDefaults.onAttributionComplete(this, application, naturalness, isMain);
	}

	/**
	 * 提供服务注册器，使用接口的默认实现。
	 *
	 * @return 服务注册函数
	 */
	@Override
	public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
		return PrivacyService.PrivacyServiceDefaults.provideServiceRegistrant(this);
	}

	/**
	 * Left empty, so base-context attachment, creation, agreement and disagreement events do no
	 * work here whatever isAgree or isMain hold.
	 */
	@Override
	public void onBaseContextAttached(Application application, boolean isAgree, boolean isMain) {
	}

	@Override
	public void onCreate(Application application, boolean isAgree, boolean isMain) {
	}

	@Override
	public void onPrivacyAgreementAgreed(Application application, boolean isMain) {
	}

	@Override
	public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMain) {
	}

}
