package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for Architectury's mark of a method that each platform implements. */
@Target(ElementType.METHOD)
public @interface ExpectPlatform {
    /** Marks a method already wired to its platform's implementation. */
    @Target(ElementType.METHOD)
    @interface Transformed {
    }
}
