/*
 * Adapts a standard-library BiFunction to the j$ BiFunction interface: convert wraps it, passing
 * null through as null, and apply forwards both arguments and the result unchanged.
 */
package j$.util.function;

/**
 * Wraps a {@link java.util.function.BiFunction BiFunction} as a {@link BiFunction BiFunction}.
 */
public final class BiFunction$VivifiedWrapper implements BiFunction {
    /**
     * Never null, since the private constructor is reached only through convert's null check.
     */
    final java.util.function.BiFunction function;

    private BiFunction$VivifiedWrapper(java.util.function.BiFunction function) {
        this.function = function;
    }

    public static BiFunction convert(java.util.function.BiFunction function) {
        return (null == function) ? null : new BiFunction$VivifiedWrapper(function);
    }

    @Override
    public Object apply(Object t, Object u) {
        return function.apply(t, u);
    }
}
