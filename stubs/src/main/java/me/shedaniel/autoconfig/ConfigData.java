package me.shedaniel.autoconfig;

/** Stand-in for AutoConfig's config type, checked after each load. */
public interface ConfigData {
    default void validatePostLoad() throws ValidationException {
    }

    class ValidationException extends Exception {
        public ValidationException(String message) {
            super(message);
        }
    }
}
