CREATE TABLE IF NOT EXISTS playerdata (
    uuid uuid PRIMARY KEY,
    username text
);
