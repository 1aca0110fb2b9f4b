/*
 * Primitive int stream contract. Intermediate operations such as filter, limit, skip, sorted and
 * distinct return another IntStream so that calls chain. Terminal operations such as sum, count,
 * reduce, collect and toArray produce a result. Optional results come wrapped in OptionalInt, so
 * an empty stream yields an empty value instead of a number.
 */
package j$.util.stream;

import j$.util.OptionalInt;

import java.util.function.BiConsumer;
import java.util.function.IntBinaryOperator;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;

public interface IntStream  extends BaseStream<Integer, IntStream> {
    IntStream a();

    boolean allMatch(IntPredicate intPredicate);

    boolean anyMatch(IntPredicate intPredicate);

    E asDoubleStream();

    LongStream asLongStream();

    j$.util.A average();

    Stream boxed();

    Object collect(Supplier supplier, ObjIntConsumer objIntConsumer, BiConsumer biConsumer);

    long count();

    IntStream distinct();

    IntStream dropWhile(IntPredicate intPredicate);

    E f();

    IntStream filter(IntPredicate intPredicate);

    OptionalInt findAny();

    OptionalInt findFirst();

    void forEach(IntConsumer intConsumer);

    void forEachOrdered(IntConsumer intConsumer);

    j$.util.J_2 iterator();

    LongStream l();

    IntStream limit(long j);

    Stream mapToObj(IntFunction intFunction);

    OptionalInt max();

    OptionalInt min();

    boolean noneMatch(IntPredicate intPredicate);

    IntStream o(R0 operator);

    IntStream parallel_2();

    IntStream peek(IntConsumer intConsumer);

    /**
     * The identity both seeds the fold and is the result for an empty stream; for example,
     * reduce(0, Integer::sum) over 1, 2, 3 gives 6.
     */
    int reduce(int i, IntBinaryOperator intBinaryOperator);

    OptionalInt reduce(IntBinaryOperator intBinaryOperator);

    IntStream sequential_2();

    IntStream skip(long j);

    IntStream sorted();

    j$.util.W spliterator();

    int sum();

    j$.util.v summaryStatistics();

    IntStream takeWhile(IntPredicate intPredicate);

    int[] toArray();
}
