/*
 * Defines lifecycle events as a closed set of singletons. Event's private constructor means only
 * its nested classes can extend it, and each of those has a private constructor and one INSTANCE.
 * Presenters receive these events as an Observable stream. The Observable and Completable helpers
 * compare events by identity and stop work on DestroyView or Destroy. Lifecycle itself declares
 * nothing; it marks view types, as MvpPresenter's type parameter requires.
 */
package com.norrarex.norrarex.mvp;

public interface Lifecycle {
    /**
     * Event has no fields; an event is told apart only by which singleton it is.
     */
    abstract class Event {
        private Event() {
        }

        public static final class Create extends Event {
            public static final Create INSTANCE =  new Create();

            private Create() {
            }
        }

        public static final class Resume extends Event {
            public static final Resume INSTANCE =  new Resume();

            private Resume() {
            }
        }

        public static final class Start extends Event {
            public static final Start INSTANCE =  new Start();

            private Start() {
            }
        }

        public static final class Pause extends Event {
            public static final Pause INSTANCE =  new Pause();

            private Pause() {
            }
        }

        public static final class Stop extends Event {
            public static final Stop INSTANCE =  new Stop();

            private Stop() {
            }
        }

        public static final class Destroy extends Event {
            public static final Destroy INSTANCE =  new Destroy();

            private Destroy() {
            }
        }

        public static final class DestroyView extends Event {
            public static final DestroyView INSTANCE =  new DestroyView();

            private DestroyView() {
            }
        }
    }
}
