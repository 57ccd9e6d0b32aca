// Stand-in for DRouter (not served by the registry): finds the @Router screens and @Service implementations on the class path, opens screens by path and hands out services.
package com.didi.drouter.api;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.annotation.Service;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class DRouter {
    private static final String SERVICE = "Lcom/didi/drouter/annotation/Service;";
    private static final String ROUTER = "Lcom/didi/drouter/annotation/Router;";
    private static Map<String, Class<?>> routers;
    private static List<Class<?>> services;
    private static final Map<Class<?>, Object> singletons = new HashMap<>();

    private DRouter() {
    }

    public static Request build(String path) {
        return new Request(path);
    }

    public static <T> ServiceLoader<T> build(Class<T> function) {
        return new ServiceLoader<>(function);
    }

    /** Reads every class file under the class path's folders once, keeping the annotated ones. */
    private static synchronized void index() {
        if (services != null) {
            return;
        }
        routers = new HashMap<>();
        services = new ArrayList<>();
        ClassLoader loader = DRouter.class.getClassLoader();
        try {
            List<Path> roots = new ArrayList<>();
            // Only folders on the class path are walked at first use, so classes packed in jars
            // are never indexed; DRouter itself gathers its @Router and @Service classes at build
            // time through its plugin.
            for (Enumeration<URL> urls = loader.getResources(""); urls.hasMoreElements(); ) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    roots.add(Paths.get(url.toURI()));
                }
            }
            for (Path root : roots) {
                // A folder that holds another class folder (the project's own) is not a class folder.
                if (roots.stream().anyMatch(other -> !other.equals(root) && other.startsWith(root))) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                        if (!bytes.contains(SERVICE) && !bytes.contains(ROUTER)) {
                            continue;
                        }
                        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        Class<?> cls = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        if (cls.isAnnotationPresent(Service.class)) {
                            services.add(cls);
                        }
                        Router router = cls.getAnnotation(Router.class);
                        if (router != null) {
                            routers.put(router.path(), cls);
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("DRouter index failed", e);
        }
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A screen request: DRouter.build(path).putExtra(..).start(). */
    public static final class Request {
        private final String path;
        private final Bundle extras = new Bundle();

        Request(String path) {
            this.path = path;
        }

        public Request putExtra(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        /** Opens the screen declared for the path from the application, as a new task. */
        public void start() {
            index();
            Class<?> screen = routers.get(path);
            if (screen == null) {
                Log.e("DRouter", "no @Router for " + path);
                return;
            }
            Application app = application();
            app.startActivity(new Intent(app, screen).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** A service request: DRouter.build(type).setAlias(name).getService(). */
    public static final class ServiceLoader<T> {
        private final Class<T> function;
        private String alias = "";

        ServiceLoader(Class<T> function) {
            this.function = function;
        }

        public ServiceLoader<T> setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /** The implementation that serves the type (and alias, when set), or null. */
        public T getService() {
            index();
            Class<?> best = null;
            for (Class<?> cls : services) {
                Service service = cls.getAnnotation(Service.class);
                if (Arrays.asList(service.function()).contains(function)
                        && (alias.isEmpty() || Arrays.asList(service.alias()).contains(alias))) {
                    // The first match in folder-walk order wins, so with several implementations
                    // the pick has no set order; DRouter instead ranks the matches by the priority
                    // given in @Service.
                    best = cls;
                    break;
                }
            }
            if (best == null) {
                return null;
            }
            try {
                if (best.getAnnotation(Service.class).cache() != 2) {
                    return function.cast(best.getDeclaredConstructor().newInstance());
                }
                synchronized (singletons) {
                    Object instance = singletons.get(best);
                    if (instance == null) {
                        instance = best.getDeclaredConstructor().newInstance();
                        singletons.put(best, instance);
                    }
                    return function.cast(instance);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + best, e);
            }
        }
    }
}
