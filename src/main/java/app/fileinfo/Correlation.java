/*
 * Computes the Pearson correlation of two integer series once, in the constructor, and keeps the
 * means, the cross-deviation sum and the result in public fields. covarianceSum and stdProduct
 * read xs, ys, meanX and meanY, so the means must be set before they run.
 */
package app.fileinfo;

/** Pearson correlation of two integer series of equal length. */
public class Correlation {
    public double[] xs, ys;
    public double meanX, meanY;
    public double covariance, correlation;
    /**
     * _ys is read only up to _xs.length, so a shorter _ys throws. A constant series gives 0/0,
     * which is NaN.
     */
    public Correlation (int[] _xs, int[] _ys) {
        xs = new double[_xs.length];
        ys = new double[_xs.length];
        for (int i = 0; i < _xs.length; i++){
            xs[i] = (double) _xs[i];
            ys[i] = (double) _ys[i];
        }
        meanX = mean(xs);
        meanY = mean(ys);

        // This is a plain sum, not divided by n; the n factors cancel in the ratio. For xs {1,2,3}
        // and ys {2,4,6}, the sum is 4 and stdProduct is √2·√8 = 4, so r = 1.
        covariance = covarianceSum();
        double sumPowProduct = stdProduct();
        correlation = covariance / sumPowProduct;
    }

    public final double covarianceSum () {
        double result = 0.0;
        for (int i = 0; i < xs.length; i++) {
            result += (xs[i] - meanX) * (ys[i] - meanY);
        }
        return result;
    }

    public final double stdProduct () {
        double sumPowX = 0.0, sumPowY = 0.0;
        for (int i = 0; i < xs.length; i++) {
            sumPowX += (xs[i] - meanX) * (xs[i] - meanX);
        }
        for (int i = 0; i < ys.length; i++) {
            sumPowY += (ys[i] - meanY) * (ys[i] - meanY);
        }
        return Math.sqrt(sumPowX) * Math.sqrt(sumPowY);
    }

    public final double mean (double[] _arr) {
        double result = 0.;
        for (int i = 0; i < _arr.length; i++) {
            result += _arr[i];
        }
        return result / _arr.length;
    }
}
