package standin.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader's class loader (Knot): it loads the game's and the mods' classes itself
 * from the class path and passes each one through the Mixin transformer before defining it, which is
 * how a mixin ends up inside the class it targets. The JDK, Mixin, ASM and the launcher come from the
 * parent, so that they are the same classes inside and out.
 */
final class TransformingClassLoader extends URLClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "standin.launch.");

    private final IMixinTransformer transformer;

    TransformingClassLoader(URL[] classPath, ClassLoader parent, IMixinTransformer transformer) {
        super("dorvefen-game", classPath, parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                loaded = PARENT_FIRST.stream().anyMatch(name::startsWith) ? getParent().loadClass(name) : defineTransformed(name);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    /**
     * A class that is not on the class path and that Mixin does not make either is a JDK class
     * outside the parent-first list (java.sql, org.w3c.dom), which only the parent has.
     */
    private Class<?> defineTransformed(String name) throws ClassNotFoundException {
        URL resource = findResource(name.replace('.', '/') + ".class");
        byte[] bytes = null;
        if (resource != null) {
            try (InputStream in = resource.openStream()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
        byte[] transformed = transformer.transformClassBytes(name, name, bytes);
        if (transformed == null) return getParent().loadClass(name);
        return defineClass(name, transformed, 0, transformed.length);
    }

    /**
     * Resources come from the parent, which has the same class path; asking both would list each
     * resource twice.
     */
    @Override
    public URL getResource(String name) {
        return getParent().getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return getParent().getResources(name);
    }
}
