package app.helpers;

/**
 * Gives access to a LabeledOption without the caller knowing its concrete type.
 */
public interface OptionProvider {
    LabeledOption getOption();
}
