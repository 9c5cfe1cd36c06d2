// Stand-in for the circle-crop Picasso transformation library: crops the image to a circle from its
// centre, of the given radius or, by default, of half the shorter side.
package image.transformations.circle.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    /** 0 means half the shorter side of each image. */
    private final float radius;

    public CircleTransformation() {
        this(0f);
    }

    public CircleTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        float half = Math.min(source.getWidth(), source.getHeight()) / 2f;
        float r = radius > 0f ? Math.min(radius, half) : half;
        int size = Math.max(1, Math.round(2 * r));
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Moves the source so that its centre falls on the centre of the result.
        Matrix shift = new Matrix();
        shift.setTranslate(size / 2f - source.getWidth() / 2f, size / 2f - source.getHeight() / 2f);
        shader.setLocalMatrix(shift);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // Picasso asks a transformation that returns a new bitmap to recycle the source.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle-crop(radius=" + radius + ")";
    }
}
