/*
 * BoundProvider whose get returns the object given at construction every time, including null.
 */
package inject;

public final class InstanceFactory implements BoundProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
