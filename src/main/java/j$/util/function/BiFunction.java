package j$.util.function;

/**
 * The desugared-library form of {@link java.util.function.BiFunction} that the wrapper implements.
 */
public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
