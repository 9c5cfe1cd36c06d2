/*
 * Shared RxJava consumer that pushes each menu list it receives into LocalDataCache's menu
 * subject. accept only delegates to publishMenus.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MenuPublisher<T> implements Consumer<List<Menu>> {
    public static final MenuPublisher INSTANCE = new MenuPublisher();

    MenuPublisher() {
    }

    @Override
    public void accept(List<Menu> list) {
        publishMenus(list);
    }

    public final void publishMenus(List<Menu> list) {
        LocalDataCache.INSTANCE.getMenuSubject().onNext(list);
    }
}
