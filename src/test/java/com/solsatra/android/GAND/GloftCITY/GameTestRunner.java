/*
 * Runs tests under Robolectric with a class-loader configuration that also loads the J2ME javax
 * packages into the sandbox. For each test method, createClassLoaderConfig takes the configuration
 * Robolectric builds and wraps it. The wrapper copies every setting of the original through
 * reflection, keeps its equality apart from the original, and widens shouldAcquire.
 */
package com.solsatra.android.GAND.GloftCITY;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.MethodRef;

/**
 * Robolectric's runner, except that the wrapper's J2ME packages (javax.microedition,
 * javax.wireless, javax.bluetooth) load inside the Android sandbox: Robolectric leaves every
 * "javax." class to the host class loader, where MIDlet would extend a different Activity.
 */
public class GameTestRunner extends RobolectricTestRunner {
    public GameTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Wrapping the superclass result keeps all of Robolectric's own instrumentation choices;
        // only acquisition is widened.
        return new WrapperConfiguration(super.createClassLoaderConfig(method));
    }

    private static class WrapperConfiguration extends InstrumentationConfiguration {
        WrapperConfiguration(InstrumentationConfiguration c) {
            // The nine settings are read from the original's private fields by name, in the order
            // the superclass constructor takes them. A renamed field makes get throw.
            super(c.classNameTranslations(), WrapperConfiguration.<Collection<MethodRef>>get(c, "interceptedMethods"),
                    get(c, "instrumentedPackages"), get(c, "instrumentedClasses"), get(c, "classesToNotAcquire"),
                    get(c, "packagesToNotAcquire"), get(c, "classesToNotInstrument"),
                    get(c, "packagesToNotInstrument"), get(c, "classesToNotInstrumentRegex"));
        }

        @SuppressWarnings("unchecked")
        private static <T> T get(InstrumentationConfiguration c, String name) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(c);
            } catch (ReflectiveOperationException e) {
                // A missing or unreadable field fails runner setup rather than producing a partial
                // configuration.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            // Requiring the subclass keeps a wrapped configuration from equalling the plain one it
            // was copied from, so anything keyed on configuration equality treats them as
            // different.
            return o instanceof WrapperConfiguration && super.equals(o);
        }

        @Override
        public int hashCode() {
            // Offset by one so that wrapped and plain configurations with equal content also hash
            // differently.
            return super.hashCode() + 1;
        }

        @Override
        public boolean shouldAcquire(String name) {
            // javax.microedition.khronos is excluded and falls through to the superclass rule; the
            // other three prefixes are always acquired.
            return name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos.")
                    || name.startsWith("javax.wireless.") || name.startsWith("javax.bluetooth.")
                    || super.shouldAcquire(name);
        }
    }
}
