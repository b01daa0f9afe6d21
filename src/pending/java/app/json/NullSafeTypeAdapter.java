package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Используйте этот класс, чтобы гарантировать, что экземпляр {@code JsonAdapter}
 * корректно обрабатывает нулевые значения при сериализации/десериализации.
 * При чтении, если данные состоят только из значения {@code null}, возвращается значение null;
 * в противном случае делегат используется для десериализации значения, как обычно.
 * При записи, если значение {@code null}, в поток данных записывается тег null;
 * в противном случае используется делегат для записи значения, как обычно.
 */
public final class NullSafeTypeAdapter extends JsonAdapter {

    public final JsonAdapter delegate;

    public NullSafeTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) {
        // 9 — токен null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        // A null value never reaches the delegate; the writer emits the null literal instead.
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, value);
        }
    }

    @Override
    public final String toString() {
        return delegate + ".nullSafe()";
    }
}
