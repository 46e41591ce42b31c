/*
 * Registers the default feed list XML under the "stringPreference" key. The preference page's
 * editor writes this same string back when it is reset to defaults and stored.
 */
package plugin.sympathy.rss.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

import plugin.sympathy.rss.Activator;

/**
 * The default feed list: no sites, no proxy, no auto refresh.
 */
public class SymPreferenceInitializer extends AbstractPreferenceInitializer {

	public static final String DEFAULT_URLS = "<urls><proxy_ip/><proxy_port/><interval>0</interval></urls>";

	public void initializeDefaultPreferences() {
		Activator.getDefault().getPreferenceStore().setDefault("stringPreference", DEFAULT_URLS);
	}
}
